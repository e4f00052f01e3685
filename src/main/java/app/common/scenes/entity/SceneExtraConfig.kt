package app.common.scenes.entity

/** A scene's optional extra settings; the scenes in the build give none. */
class SceneExtraConfig
