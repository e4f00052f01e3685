/*
 * Same mapping as ItemListMapper: the version list or empty, with formatPublishDate called on
 * each.
 */
package app.cache.pages

import rx.lib.core.functions.Mapper

internal val ListMapper = Mapper<ApiResponse<PayloadWrapper>, List<Article>> { it.data?.version.orEmpty().apply { forEach(Article::formatPublishDate) } }
