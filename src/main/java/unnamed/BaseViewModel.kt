package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Grundlage der ViewModels, die die Anwendung brauchen. */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
