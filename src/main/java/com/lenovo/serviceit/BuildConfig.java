package com.lenovo.serviceit;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
