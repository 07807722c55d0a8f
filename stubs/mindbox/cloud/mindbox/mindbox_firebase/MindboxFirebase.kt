// Stand-in for the Mindbox SDK's Firebase push provider (not served here).
package cloud.mindbox.mindbox_firebase

import cloud.mindbox.mobile_sdk.MindboxPushService

object MindboxFirebase : MindboxPushService
