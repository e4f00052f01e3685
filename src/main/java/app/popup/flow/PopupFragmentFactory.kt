package app.popup.flow

import app.ads.flow.fragment.AdPageFactory
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentRouter

/** A popup section's flow: the plaque ad page over the flow's [RequestParams], as [AdPageFactory] builds it. */
class PopupFragmentFactory(request: FragmentRouter.FlowRequest) : FragmentFactory by AdPageFactory(request)
