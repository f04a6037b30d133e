/*
 * Base for fragments that hold a ViewBinding. The binding exists only between onCreateView and
 * onDestroyView, and subclass hooks run in onViewCreated in the order adapter, lifecycle,
 * listener, view. It also provides a single loading tip dialog, which is replaced on each show and
 * dismissed when the view is destroyed.
 */
package com.ky.libBase.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.ky.libBase.sealeds.LoadingState
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseFgt<VB : ViewBinding>: Fragment() {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a callback that outlives the view.
     */
    val binding get() = _binding!!

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun initView()
    protected abstract fun initListener()
    protected open fun initAdapter() {}
    protected open fun initLifecycle() {}

    private var mQMUITipDialog: QMUITipDialog? = null
    /**
     * Renames the property's generated getter to me(), because its default JVM name getMe() would
     * clash with the explicit getMe below.
     */
    @get:JvmName("me")
    protected lateinit var me: Activity
    protected fun getMe(): Activity = me
    var isRefreshing = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        me = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are set up before listeners and views, so initView can fill data into adapters
        // that already exist.
        initAdapter()
        initLifecycle()
        initListener()
        initView()
    }

    open fun showLoading(msg: String = "加载中...") {
        // Any dialog already showing is dismissed first, so repeated calls leave at most one
        // dialog on screen.
        if (mQMUITipDialog?.isShowing == true) mQMUITipDialog?.dismiss()
        mQMUITipDialog = QMUITipDialog.Builder(me)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg)
            .create()
        mQMUITipDialog?.show()
    }

    open fun dismissLoading() {
        mQMUITipDialog?.dismiss()
    }

    open fun showLoading(loadState: LoadingState,  msg: String = "加载中...") {
        when(loadState) {
            LoadingState.ShowLoading -> showLoading(msg)
            LoadingState.DismissLoading -> dismissLoading()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
    }


    override fun onDestroyView() {

        super.onDestroyView()
        dismissLoading()
        // Cleared after the dialog is dismissed so the fragment no longer holds the destroyed view
        // hierarchy.
        _binding = null
    }

}
