/*
 * Holds the fallback values that both preference managers pass to their reads when a key has never
 * been stored.
 */
package com.zaldavel.domain.preferences;

import com.zaldavel.domain.entity.Language;
import com.zaldavel.domain.entity.ThemeType;

/**
 * The type Pref defaults.
 */
public class PrefDefaults {

    public static final String DEFAULT_LANG = "";
    public static final ThemeType DEFAULT_THEME = ThemeType.LIGHT;
    public static final Language DEFAULT_ONLINE_LANG = Language.ENGLISH;

}
