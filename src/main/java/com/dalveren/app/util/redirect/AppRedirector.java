package com.dalveren.app.util.redirect;

public class AppRedirector {
}
