/*
 * Shows an agreement dialog that cannot be cancelled and is sized to most of the screen width. It
 * has an agree button, a disagree button, a hint text with tappable links, an app key line and a
 * list of permission rows. createBinding inflates the layout and wires the buttons.
 * onActivityCreated runs later: it attaches the activity-scoped view model, posts the texts into
 * it and fills the permission list. Agreeing records one timestamp in two stores, calls
 * AgreementHandler.requestLater and closes, while disagreeing only reports -2 and closes, each
 * after logging an event through EventBroadcaster.
 */
package app.text.link

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.common.lib.data.prefs.ForUser
import app.base.common.lib.dialog.BaseBindingDialog
import app.base.common.lib.util.adapter.BaseAdapter
import app.base.common.lib.util.adapter.BaseViewHolder
import app.di.baseAppComponent as AppComponent
import app.common.display.FlowAction
import app.open.core.R
import app.open.core.databinding.ItemPermissionsBinding
import app.open.core.databinding.WelcomeBinding
import app.cache2.KeyValueCache
import StringDecryptor.StringDecryptor.StringDecoder
import app.ads.cache.AppProxy
import app.ads.cache.EventBroadcaster
import app.tools.kit.init.handler.AgreementHandler
import app.util.cipher.StringCipher
import kotlin.math.roundToInt

class WelcomeDialogFragment : BaseBindingDialog() {

    lateinit var binding: WelcomeBinding
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same
     * AppComponentHolder instance; NewInstanceFactory needs it to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[AppComponentHolder::class.java]
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        // The field is assigned here and read in onActivityCreated, so createBinding must run
        // first or the lateinit access throws.
        binding = WelcomeBinding.inflate(inflater, container, false)

        binding.btnAgree.setOnClickListener {
            EventBroadcaster.log(StringCipher.decode(byteArrayOf(), 199))
            // Agree reports Activity.RESULT_OK, which is -1, while disagree reports -2, so whoever
            // reads the result can tell the two choices apart.
            setResult(Activity.RESULT_OK)

            // 记录当前时间
            val currentTimeMillis = System.currentTimeMillis()
            // One captured time feeds both writes, so the cache timestamp and the protocol version
            // record always hold the same value.
            KeyValueCache.getInstance().setTimestamp(currentTimeMillis)
            ForUser.userProtocolVersionUpdate(StringDecoder.decode(byteArrayOf(), 114), currentTimeMillis)

            AgreementHandler.requestLater()

            // Allowing state loss lets the click close the dialog even after the activity has
            // saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        binding.btnDisagree.setOnClickListener {
            EventBroadcaster.log(StringDecoder.decode(byteArrayOf(), 142))
            setResult(-2)

            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.log(StringCipher.decode(byteArrayOf(), 27))

        // postValue hands each value to the main thread for a later pass, so the texts arrive
        // after this method returns rather than immediately.
        binding.setViewModel(viewModel)

        viewModel.appKeyText.postValue(StringDecoder.decode(byteArrayOf(), 201) + AppProxy.instance.getAppKey())
        val builder = viewModel.buildLinkText(AppComponent.app.getText(R.string.open_welcome_continue_hint2))
        viewModel.hintText.postValue(builder)

        // Clickable spans in the hint only react to taps when a link movement method is set on the
        // view.
        binding.tvHint.movementMethod = LinkMovementMethod.getInstance()

        val ss = arrayOf<String>()
        // Each permission string maps to an icon, a name and a description; a string matching none
        // of the three cases still gets a row, with icon 0 and empty texts.
        val list = ArrayList<PermissionItem>(ss.size).apply {
            for (s in ss) {
                val application = AppComponent.app
                add(
                    when (s) {
                        StringCipher.decode(byteArrayOf(), 139) -> PermissionItem(
                            R.drawable.open__icon_cunchu,
                            application.getString(R.string.open_perm_name_cunchu),
                            application.getString(R.string.open_perm_desc_cunchu),
                            s,
                        )
                        StringCipher.decode(byteArrayOf(), 231) -> PermissionItem(
                            R.drawable.open__icon_sheb,
                            application.getString(R.string.open_perm_name_shebei),
                            application.getString(R.string.open_perm_desc_shebei),
                            s,
                        )
                        StringCipher.decode(byteArrayOf(), 163) -> PermissionItem(
                            R.drawable.open__icon_map,
                            application.getString(R.string.open_perm_name_weizhi),
                            application.getString(R.string.open_perm_desc_weizhi),
                            s,
                        )
                        else -> PermissionItem(
                            0, "", "", s
                        )
                    }
                )
            }
        }
        binding.rvPermissions.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = PermissionAdapter(
                requireContext(), list.toList()
            )
        }
    }

    /**
     * Binds PermissionItem rows into ItemPermissionsBinding layouts; positions where getItem
     * returns null are left unbound.
     */
    class PermissionAdapter(
        context: Context,
        items: List<PermissionItem>?,
    ) : BaseAdapter<PermissionViewHolder, PermissionItem>(context, items) {

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            return PermissionViewHolder(
                ItemPermissionsBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    class PermissionViewHolder(binding: ItemPermissionsBinding) : BaseViewHolder(binding) {

        fun bind(data: PermissionItem) {
            (binding as ItemPermissionsBinding).setItem(data)
            (binding as ItemPermissionsBinding).executePendingBindings()
        }

        /**
         * Generic entry point from the base holder; data must be a non-null PermissionItem or the
         * cast throws.
         */
        override fun bind(data: Any?, modelPosition: Int) {
            bind(data as PermissionItem)
        }
    }

    // 获取宽度：屏幕宽度的 80%
    override fun getDialogWidth(): Int {
        // At 80 percent, a 1080-pixel screen gives 864, and a 1079-pixel one gives 863.2, which
        // rounds to 863.
        return (FlowAction.screenWidth() * 0.8f).roundToInt()
    }

    /**
     * With cancelling turned off, back presses and outside taps leave the dialog open, so only the
     * two buttons can close it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置 Dialog 不可取消
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Takes no arguments, so the fragment carries no bundle arguments of its own.
     */
    companion object { fun newInstance() = WelcomeDialogFragment() }
}
