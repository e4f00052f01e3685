/*
 * Adds nothing to ApiViewModel; HotNewsFragment fetches it as its activity-scoped view model.
 */
package app.news.ui.hot

import app.mvvm.base.ApiViewModel

class HotNewsPageFragment : ApiViewModel()
