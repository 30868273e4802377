package com.zaldavel.domain.entity;

/**
 * Language of online content, stored by name.
 */
public enum Language {
    ENGLISH
}
