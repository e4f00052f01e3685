package app.base.core.util.common.tool

/** Holder of the tool interceptor type that lib_common's router provider extends (no member is called). */
interface HotspotController {
    interface Interceptor
}
