package com.eltalix.tellarix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.dialog.timepicker.BindingFactory
import com.eltalix.tellarix.R
import lib.base.core.view.dialog.ConfirmCallback
import net.talretra.framework.activity.RxAppCompatActivity
import net.talretra.framework.fragment.RxBaseFragment
import ui.kit.base.mvp.view.BaseContract
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Base of the Kotlin fragments that use a ViewBinding (the first type argument of the subclass).
 * The hooks run in this order:
 * - onCreate: onCreate2, onCreate3 (arguments and the host activity are available, no views yet);
 * - onViewCreated: initData, initView(), initView(bundle), initStyle, onViewCreated2,
 *   onViewCreated3, initListener, initListeners, setListeners;
 * - onResume: onResume2, and the first time the fragment is resumed and shown, onLazyLoad.
 * binding and baseBind are the same binding.
 */
abstract class BaseKtLazyFragment<VB : ViewBinding> : RxBaseFragment(), BaseContract {

    private var bindingHolder: VB? = null

    /**
     * True once onLazyLoad has run for the current view.
     */
    var lazyLoaded = false
        private set

    private var savedState: Bundle? = null

    /**
     * The binding made in onCreateView; reading it before then throws.
     */
    val binding: VB
        get() = bindingHolder ?: throw IllegalStateException("binding read before onCreateView")

    val baseBind: VB
        get() = binding

    /**
     * The hosting activity; the fragment must be attached.
     */
    val baseActivity: RxAppCompatActivity
        get() = hostActivity ?: requireActivity() as RxAppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate2()
        onCreate3()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingHolder = createBinding(inflater, container)
        return bindingHolder?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedState = savedInstanceState
        lazyLoaded = false
        initData()
        initView()
        initView(savedInstanceState)
        initStyle()
        onViewCreated2(savedInstanceState)
        onViewCreated3()
        initListener()
        initListeners()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingHolder = null
    }

    override fun onResume() {
        super.onResume()
        onResume2()
        tryLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            tryLazyLoad()
        }
    }

    private fun tryLazyLoad() {
        if (!lazyLoaded && !isHidden && bindingHolder != null) {
            lazyLoaded = true
            onLazyLoad(savedState)
        }
    }

    /**
     * Inflates the binding class given as the first type argument of the subclass, through its
     * static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @Suppress("UNCHECKED_CAST")
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB? {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val bindingClass = type.actualTypeArguments[0] as? Class<*> ?: return null
            try {
                val inflate = bindingClass.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return inflate.invoke(null, inflater, container, false) as VB
            } catch (e: NoSuchMethodException) {
                return BindingFactory.createBinding<ViewBinding>(javaClass, inflater, 0) as VB?
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        return null
    }

    open fun onCreate2() {
    }

    open fun onCreate3() {
    }

    open fun onResume2() {
    }

    open fun onViewCreated2(savedInstanceState: Bundle?) {
    }

    open fun onViewCreated3() {
    }

    open fun initData() {
    }

    open fun initView() {
    }

    open fun initView(bundle: Bundle?) {
    }

    open fun initStyle() {
    }

    open fun initListener() {
    }

    open fun initListeners() {
    }

    open fun setListeners() {
    }

    /**
     * Runs once per view, the first time the fragment is resumed while shown.
     */
    open fun onLazyLoad(savedInstanceState: Bundle?) {
    }

    /**
     * Asks msg with sure/cancel buttons; the dialog closes before the callback is told.
     */
    fun showConfirmDialog(msg: String, confirmCallback: ConfirmCallback?) {
        val contentView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_call_phone_layout, null)
        contentView.findViewById<TextView>(R.id.msgTxt)!!.text = msg
        val cancelView = contentView.findViewById<TextView>(R.id.canCelBtn)!!
        cancelView.text = resources.getString(R.string.cancel)
        val sureView = contentView.findViewById<TextView>(R.id.sureBtn)!!
        sureView.text = resources.getString(R.string.sure)
        val dialog = CommonDialog(contentView)
        dialog.setForceLayout(true)
        dialog.isCancelable = false
        cancelView.setOnClickListener {
            dialog.dismiss()
            confirmCallback?.onCancel()
        }
        sureView.setOnClickListener {
            dialog.dismiss()
            confirmCallback?.onConfirm()
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * Hides any loading UI left by a request whose error was handled here.
     */
    open fun dismissLoadingUi() {
        hideLoadingView()
    }

    open fun dismissProgress() {
        hideLoadingView()
    }

    override fun showErrorView(throwable: Throwable?) {
    }

    override fun showLoadingView() {
    }

    override fun hideErrorView() {
    }

    override fun hideLoadingView() {
    }
}
