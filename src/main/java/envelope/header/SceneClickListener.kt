/*
 * On click, opens the scene with id sceneId and sends a ReportBridge ping first when the id is 19.
 * A null id does nothing.
 */
package envelope.header

import android.view.View
import app.report.store.ReportBridge
import com.vellafen.peldenia.manager.scenes.ScenesManager

class SceneClickListener(
    val fragment: ReportHeaderFragment,
    val sceneId: Int?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (sceneId == 19){
            ReportBridge.instance.sendPing()
        }
        if (sceneId != null){
            ScenesManager.getInstance().openScene(fragment.requireContext(), sceneId)
        }
    }
}
