package com.zaldavel.androidofflinelibrary;

import java.text.CollationKey;
import java.text.Collator;
import java.text.spi.CollatorProvider;
import java.util.Locale;

/**
 * The tests' Collator for Arabic and Persian: the device's, ICU's, which ignores all the Arabic
 * marks at PRIMARY strength, where the JVM's own keeps the shadda. Registered in
 * META-INF/services and chosen by -Djava.locale.providers=SPI,... in surefire's argLine.
 */
public class IcuCollatorProvider extends CollatorProvider {
    @Override
    public Locale[] getAvailableLocales() {
        return new Locale[]{new Locale("ar"), new Locale("fa")};
    }

    @Override
    public Collator getInstance(Locale locale) {
        return new IcuCollator(com.ibm.icu.text.Collator.getInstance(locale));
    }

    private static class IcuCollator extends Collator {
        private com.ibm.icu.text.Collator icu;

        IcuCollator(com.ibm.icu.text.Collator icu) {
            this.icu = icu;
        }

        @Override
        public int compare(String source, String target) {
            return icu.compare(source, target);
        }

        @Override
        public synchronized void setStrength(int newStrength) {
            super.setStrength(newStrength);
            icu.setStrength(newStrength);
        }

        @Override
        public Object clone() {
            // Collator.getInstance hands out clones of one cached instance: each gets its own ICU collator.
            IcuCollator copy = (IcuCollator) super.clone();
            copy.icu = icu.cloneAsThawed();
            return copy;
        }

        @Override
        public CollationKey getCollationKey(String source) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int hashCode() {
            return icu.hashCode();
        }
    }
}
