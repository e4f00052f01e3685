/*
 * Takes a loaded composition, deletes the cached composition files in a directory derived from the
 * fragment's context, then gives the composition to the scratch panel's Lottie view and calls
 * o0OoOoO0 on it. Before that it may switch the view's image assets folder to one of five decoded
 * names, picked at random. It needs the fragment to be attached and its binding to be a
 * MirorioFragmentBinding.
 */
package app.mirorio.fragment.callback

import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.mirorio.databinding.MirorioFragmentBinding
import kotlin.jvm.internal.Lambda
import StringDecryptor.StringDecryptor.StringDecoder

/** Clears the Lottie caches, picks a random image assets folder and shows the given composition. */
internal class CompositionLoader(private val holder: FragmentHolder) :
    Lambda<Unit>(1), (oOOoooOO.OooO0oo.oooo00.OooO0oo) -> Unit {
    override fun invoke(composition: oOOoooOO.OooO0oo.oooo00.OooO0oo) {
        EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 47))
        // requireContext throws IllegalStateException if the fragment is detached when this
        // callback fires, so none of the steps below run in that case.
        val context = holder.fragment.requireContext()

        oOOoooOO.OooO0oo.oooo00.oOo000o.oooo00_4.clear()
        oOOoooOO.OooO0oo.oooo00.o00OOO00.OooO0oo.oO0oOoOo.oooo00.O00ooo0O(-1)

        // Delete any previously cached composition files.
        val dir = oOOoooOO.OooO0oo.oooo00.O00ooo0O.oO0oOoOo(context).oO0oOoOo()
        if (dir.exists()) {
            // listFiles returns null when the directory cannot be read, hence the check before the
            // loop. The files go first because File.delete removes a directory only when it is
            // empty.
            if (!dir.listFiles().isNullOrEmpty()) for (file in dir.listFiles()!!) file.delete()
            dir.delete()
        }

        // Only the getter is called; its result is not used.
        holder.fragment.viewModel

        // (0..5) includes both ends, so there are six values for five branches. A roll of 5
        // matches no branch, and the folder already set on the view is kept, about one call in
        // six.
        when ((0..5).random()) {
            0 -> {
                (holder.fragment.binding as MirorioFragmentBinding).scratchPanel.lottieView.apply {
                    setImageAssetsFolder(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 57))
                }
            }
            1 -> {
                (holder.fragment.binding as MirorioFragmentBinding).scratchPanel.lottieView.apply {
                    setImageAssetsFolder(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 29))
                }
            }
            2 -> {
                (holder.fragment.binding as MirorioFragmentBinding).scratchPanel.lottieView.apply {
                    setImageAssetsFolder(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 108))
                }
            }
            3 -> {
                (holder.fragment.binding as MirorioFragmentBinding).scratchPanel.lottieView.apply {
                    setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 104))
                }
            }
            4 -> {
                (holder.fragment.binding as MirorioFragmentBinding).scratchPanel.lottieView.apply {
                    setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 1))
                }
            }
        }

        (holder.fragment.binding as MirorioFragmentBinding).scratchPanel.lottieView.apply {
            setComposition(composition)
            o0OoOoO0()
        }
    }
}
