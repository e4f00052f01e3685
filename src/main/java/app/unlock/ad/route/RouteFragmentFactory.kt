package app.unlock.ad.route

import app.ads.flow.fragment.DefaultFlowAdFactory
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentRouter

/** The unlock-ad route's flow: the unlock ad video of the section's ad name, as [DefaultFlowAdFactory] builds it. */
class RouteFragmentFactory(request: FragmentRouter.FlowRequest) : FragmentFactory by DefaultFlowAdFactory(request)
