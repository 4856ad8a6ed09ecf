package com.lenovo.security;

public final class R {
    private R() {

    }
}
