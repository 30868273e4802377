package com.zaldavel.domain.entity;

/**
 * The app theme, stored by name.
 */
public enum ThemeType {
    DARK, LIGHT
}
