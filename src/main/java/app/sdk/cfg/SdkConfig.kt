package app.sdk.cfg

/** The app's own component: what the SDK start-up sets in the component holder. */
class SdkConfig
