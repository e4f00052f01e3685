/*
 * A StateBase for an owner, constructed together with a PageState.
 */
package app.launch.state

import com.tz.gg.thrid.kuaishou.PageState

class FragmentState(
    owner: Any,
    pageState: PageState
) : StateBase(owner)
