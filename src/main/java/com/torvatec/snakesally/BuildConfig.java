package com.torvatec.snakesally;

public final class BuildConfig
{
  public static final boolean DEBUG = false;
}
