package app.permission.rx

import app.grant.model.PermissionResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/** Turns each trigger into a request for [permissions] through [requester]. */
class PermissionTransformer<T : Any>(
    private val requester: PermissionRequester,
    private val permissions: Array<String>
) : ObservableTransformer<T, PermissionResult> {
    override fun apply(upstream: Observable<T>): ObservableSource<PermissionResult> =
        upstream.flatMap { requester.request(permissions) }
}
