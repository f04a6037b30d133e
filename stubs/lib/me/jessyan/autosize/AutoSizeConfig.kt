// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): the adaptation settings AutoSize reads.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {

    internal var designWidthInDp = 0
    internal var fontScaleExcluded = false
    internal var deviceSizeUsed = false
    internal var adaptListener: onAdaptListener? = null

    /** Whether fragments may declare their own design size; fragments are not adapted on their own here. */
    private var customFragmentEnabled = false

    fun setCustomFragment(customFragment: Boolean): AutoSizeConfig {
        customFragmentEnabled = customFragment
        return this
    }

    /** true: sp follows the adapted density alone, ignoring the system font scale. */
    fun setExcludeFontScale(exclude: Boolean): AutoSizeConfig {
        fontScaleExcluded = exclude
        return this
    }

    fun setOnAdaptListener(listener: onAdaptListener): AutoSizeConfig {
        adaptListener = listener
        return this
    }

    /** true: measure the whole screen (real size) rather than the app's window area. */
    fun setUseDeviceSize(useDeviceSize: Boolean): AutoSizeConfig {
        deviceSizeUsed = useDeviceSize
        return this
    }

    companion object {
        private val instance = AutoSizeConfig()

        fun getInstance(): AutoSizeConfig = instance
    }
}
