package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed lambdas of the privacy-policy screen (PrivacyPolicyKt.java): top bar title and the two bar buttons. */
object PrivacyPolicySingletons {
    val title: @Composable () -> Unit = { Text("Datenschutzhinweise") }

    val closeIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Outlined.Close, contentDescription = "Schließen") }

    val openIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.OpenInNew, contentDescription = "Im Browser öffnen")
    }
}
