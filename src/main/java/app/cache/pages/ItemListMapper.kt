/*
 * Returns the response's version list, or an empty list when absent, after calling
 * formatPublishDate on each article.
 */
package app.cache.pages

import rx.lib.core.functions.Mapper

internal val ItemListMapper = Mapper<ApiResponse<PayloadWrapper>, List<Article>> { response -> response.data?.version.orEmpty().apply { forEach(Article::formatPublishDate) } }
