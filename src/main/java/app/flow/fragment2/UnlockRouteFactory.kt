package app.flow.fragment2

import app.ads.flow.fragment.DefaultFlowAdFactory
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentRouter

/** The unlock section's flow: the unlock ad video of its ad name, as [DefaultFlowAdFactory] builds it. */
class UnlockRouteFactory(request: FragmentRouter.FlowRequest) : FragmentFactory by DefaultFlowAdFactory(request)
