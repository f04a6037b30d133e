package stubs.server

import com.google.gson.JsonObject

/*
 * Information (cms) endpoints: article types, paged lists, the article with the reader's applaud,
 * and the read and applaud counters. Counters go out as integer strings.
 */

fun cmsApi() {
    get("info/app/cms/info/typeList") {
        okData(Store.state.cmsTypes.sortedBy { it.sort }.map { type ->
            JsonObject().apply {
                addProperty("id", type.id)
                addProperty("name", type.name)
                addProperty("sort", type.sort.toString())
            }
        })
    }

    /** Published articles, newest first, optionally of one type; page from 1. */
    get("info/app/cms/info/page") { call ->
        val page = (call.int("page") ?: 1).coerceAtLeast(1)
        val limit = (call.int("limit") ?: 10).coerceAtLeast(1)
        val typeId = call.str("typeId")
        val all = Store.state.cmsArticles
            .filter { it.status == "1" && (typeId.isNullOrEmpty() || it.typeId == typeId) }
            .sortedWith(compareByDescending<CmsArticle> { it.releaseTime }.thenByDescending { it.id.toLongOrNull() ?: 0L })
        val rows = all.drop((page - 1) * limit).take(limit).map { article(it, null, withContent = false) }
        okData(JsonObject().apply {
            addProperty("totalCount", all.size)
            addProperty("pageSize", limit)
            addProperty("totalPage", (all.size + limit - 1) / limit)
            addProperty("currPage", page)
            add("list", gson.toJsonTree(rows))
        })
    }

    /** One article, with isApplaud "1"/"0" for userId. */
    get("info/app/cms/info/view") { call ->
        val a = published(call.str("id")) ?: return@get fail("资讯不存在或已下架")
        okData(article(a, call.str("userId") ?: "", withContent = true))
    }

    post("info/app/cms/info/saveRead") { call ->
        val a = published(call.str("infoId")) ?: return@post fail("资讯不存在或已下架")
        a.readNum++
        Store.state.cmsReads += CmsRead(a.id, call.str("userId") ?: "", now())
        okData(null)
    }

    post("info/app/cms/info/saveApplaud") { call ->
        val s = Store.state
        val a = published(call.str("infoId")) ?: return@post fail("资讯不存在或已下架")
        val userId = call.str("userId") ?: ""
        if (s.users.none { it.id == userId }) return@post fail("请先登录")
        if (s.cmsApplauds.any { it.infoId == a.id && it.userId == userId }) return@post fail("您已经点过赞了")
        s.cmsApplauds += CmsApplaud(a.id, userId)
        a.applaudNum++
        okData(null)
    }

    post("info/app/cms/info/cancelApplaud") { call ->
        val s = Store.state
        val a = published(call.str("infoId")) ?: return@post fail("资讯不存在或已下架")
        val userId = call.str("userId") ?: ""
        val applaud = s.cmsApplauds.find { it.infoId == a.id && it.userId == userId }
            ?: return@post fail("您还没有点赞")
        s.cmsApplauds.remove(applaud)
        a.applaudNum = (a.applaudNum - 1).coerceAtLeast(0)
        okData(null)
    }
}

private fun published(id: String?) = Store.state.cmsArticles.find { it.id == id && it.status == "1" }

/** InformationHomeListBean's fields; isApplaud only when a reader (userId) is given. */
private fun article(a: CmsArticle, userId: String?, withContent: Boolean) = JsonObject().apply {
    addProperty("id", a.id)
    addProperty("typeId", a.typeId)
    addProperty("title", a.title)
    addProperty("author", a.author)
    addProperty("coverUrl", a.coverUrl)
    addProperty("releaseTimeFormat", a.releaseTime.take(16))
    if (withContent) addProperty("content", a.content)
    addProperty("readNum", a.readNum.toString())
    addProperty("applaudNum", a.applaudNum.toString())
    addProperty("status", a.status)
    if (userId != null) {
        val applauded = Store.state.cmsApplauds.any { it.infoId == a.id && it.userId == userId }
        addProperty("isApplaud", if (applauded) "1" else "0")
    }
}
