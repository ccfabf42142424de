package com.dalveren.sz.mediasdk.load

import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel
import com.dalveren.sz.mediasdk.config.SSZMediaTemplatesResponseModel
import com.dalveren.sz.mediasdk.template.SSZMediaTemplateCategory

/**
 * Where a media job gets its templates from (SSZMediaJob.getTemplateProvider: the server's, see
 * ServerTemplateProvider). queryTemplates answers the one template a tab asks for by keyword,
 * queryTemplatePage the next page of a tab's templates.
 */
interface TemplateProvider {
    fun queryTemplates(tabId: String, keyword: String, callback: LoadCallback<SSZMediaTemplateModel>)

    fun queryTemplatePage(keyword: String, pageSize: Int, tabId: String, callback: LoadCallback<SSZMediaTemplatesResponseModel>)

    /** The template categories (tabs) of the template page. */
    fun load(callback: LoadCallback<ArrayList<SSZMediaTemplateCategory>>)
}
