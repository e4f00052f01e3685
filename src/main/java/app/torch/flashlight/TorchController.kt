/*
 * Switches the device torch on and off and tracks its state in one shared flag. turnOn first
 * fetches the CameraManager through initCameraManager. turnOff relies on that having already
 * happened, because it returns early unless a prior turnOn set the flag. On API 23 and above, both
 * calls use setTorchMode. Below API 23, turnOff always throws, and turnOn throws when a matching
 * system feature is found.
 */
package app.torch.flashlight

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.codec.base64.Base64Decoder
import app.context.getAppContext
import StringDecryptor.StringDecryptor.StringDecoder

object TorchController {
    lateinit var cameraManager: CameraManager
    @JvmField
    var torchOn = false

    @JvmStatic
    fun initCameraManager() {
        torchOn = false

        // A missing service surfaces as a NullPointerException, and a service of another type
        // fails the cast below with a ClassCastException.
        val service = getAppContext().getSystemService(StringDecoder.decode(byteArrayOf(), 73))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 143))
        cameraManager = service as CameraManager
    }

    @JvmStatic
    fun turnOn() {
        initCameraManager()

        if (torchOn) {
            return
        }

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        {
            try {
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 133), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else
        {
            val packageManager = getAppContext().packageManager
            val reqFeatures = packageManager.systemAvailableFeatures
            for (feature in reqFeatures) {
                // The flash feature on pre-M devices is not supported and fails here
                if (Base64Decoder.decode(byteArrayOf(), 101) == feature.name) {
                    throw UninitializedPropertyAccessException(Base64Decoder.decode(byteArrayOf(), 82))
                }
            }
        }
        torchOn = true
    }

    @JvmStatic
    fun turnOff() {
        if (!torchOn) {
            return
        }

        // Check if SDK version is below API 23 (Marshmallow)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // For devices below API 23, throw an exception
            throw UninitializedPropertyAccessException(Base64Decoder.decode(byteArrayOf(), 73))
        } else {
            // Try to turn off the torch
            try {
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 166), false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        torchOn = false
    }
}
