package app.settings.launch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.codec.base64.Base64Decoder
import app.tools.scene.dialog.ToolsFailureDialog
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Android 设置打开器实现
 * 负责执行设置打开操作
 */
open class AndroidSettingsOpener : SettingsOpener {

    override fun openPermissionSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.action = Base64Decoder.decode(byteArrayOf(), 51)
            } else {
                intent.action = StringDecoder.decode(byteArrayOf(), 118)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }

    override fun openActivityAction(context: Context): Boolean {
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 9))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }

    override fun showFallback(context: Context): Boolean {
        ToolsFailureDialog.showFailureDialog(context)
        return false
    }

    override fun openGallerySettings(context: Context): Boolean {
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 104), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }

    override fun openDocumentsSettings(context: Context): Boolean {
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 35))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }

    override fun openSecuritySettings(context: Context): Boolean {
        return try {
            val intent = Intent(Base64Decoder.decode(byteArrayOf(), 250))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }

    override fun openComponentSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(Base64Decoder.decode(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 120))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolsFailureDialog.showFailureDialog(context)
            false
        }
    }
}
