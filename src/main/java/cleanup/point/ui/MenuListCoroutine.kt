package cleanup.point.ui

import kotlinx.coroutines.CoroutineScope

/** The point clean page's start: loads its list of points. */
class MenuListCoroutine(private val model: PointViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.getMenuList()
}
