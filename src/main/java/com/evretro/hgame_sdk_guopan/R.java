package com.evretro.hgame_sdk_guopan;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0c001b;
  }
}
