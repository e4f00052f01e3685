package app.view.like.holder

/** The like animation's data that a [LikeAnimHolder] carries beside its view (no member is read). */
class LikeAnimModel
