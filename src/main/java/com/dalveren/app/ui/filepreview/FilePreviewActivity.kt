/*
 * Hosts a full-screen file preview. It receives a path and an optional display name as extras,
 * builds an activity-scoped component from the user component, and sets a FilePreviewView for the
 * path as its content. The view reads that component back through getComponent, so the component
 * must be built before the content is created.
 */
package com.dalveren.app.ui.filepreview

import android.os.Bundle
import com.dalveren.app.activity.ActivityComponent
import com.dalveren.app.activity.ActivityComponentImpl
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.util.ComponentProvider
import kotlin.jvm.JvmField
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity
open class FilePreviewActivity : BaseActionActivity(), ComponentProvider<ActivityComponent> {
    /**
     * Assigned in onCreateComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: ActivityComponent

    override fun getComponent(): ActivityComponent = activityComponent

    @Extra
    @JvmField
    var filePath: String? = null

    @Extra
    @JvmField
    var fileName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing to preview without a file path
        if(filePath == null) {
            super.onCreate(savedInstanceState)
            // super.onCreate runs in both branches before anything else, so the activity is fully
            // created before it finishes.
            finish()
        } else {
            super.onCreate(savedInstanceState)
        }
    }
    override fun onCreateComponent(component: UserComponent) {
        super.onCreateComponent(component)
        this.activityComponent = ActivityComponentImpl
            .builder()
            .setComponent(component)
            .setModule(ActivityModule(this))
            .build()
        this.activityComponent.inject(this)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        filePath?.let { fp ->
            setContent(FilePreviewView_.build(this, fp))
        }
    }

    override fun setupActionBar(f: ActionBar.ActionBarController?) {
        // The title falls back from fileName to the last path segment, then to an empty string;
        // for example, "/data/docs/report.pdf" gives "report.pdf".
        val displayName = fileName ?: (filePath?.substringAfterLast('/') ?: "")
        f!!.setHomeType(1)
        f.setElevation(0)
        f.setTitle(displayName)
    }

}
