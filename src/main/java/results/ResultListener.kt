package results

/**
 * The result callback that ListenerDispatcher implements for the saved screen's model (it keeps the last
 * result in ItemSaveModel.lastResult); the first commit names the type but holds it nowhere.
 */
interface ResultListener {
    fun onResult(value: ResultEvent)
}

class ResultEvent(@JvmField val result: Any?)
