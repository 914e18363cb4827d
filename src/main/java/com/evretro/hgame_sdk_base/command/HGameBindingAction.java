package com.evretro.hgame_sdk_base.command;

/** A piece of work bound to run later, e.g. on the main thread. */
public interface HGameBindingAction {
    void call();
}
