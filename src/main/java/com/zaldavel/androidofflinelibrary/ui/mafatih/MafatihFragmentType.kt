/*
 * Maps the integers 0 to 8 to nine tab constants, each value equal to its ordinal. getType scans
 * all constants and returns Tab0 for any other index, e.g. getType(3) is Tab3 and getType(12) is
 * Tab0.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih

enum class MafatihFragmentType(val value: Int) {
    Tab0(0),
    Tab1(1),
    Tab2(2),
    Tab3(3),
    Tab4(4),
    Tab5(5),
    Tab6(6),
    Tab7(7),
    Tab8(8);

    companion object {
        @JvmStatic
        fun getType(index: Int): MafatihFragmentType {
            MafatihFragmentType.values().forEach { mafatihFragmentType ->
                if (mafatihFragmentType.value == index) {
                    return mafatihFragmentType
                }
            }
            return Tab0
        }
    }
}
