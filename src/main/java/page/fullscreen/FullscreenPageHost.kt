package page.fullscreen

import app.page.container.PageContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 全屏页容器，沿用父类页面容器的全部行为。
 */
@Route(path = "/app/page/fullscreen/container")
class FullscreenPageHost : PageContainerActivity()
