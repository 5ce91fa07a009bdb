/*
 * Applies a settings frame received from the peer to the connection. While holding the writer lock
 * and then the connection lock, it lays the new values over the current peer settings, stores the
 * result, queues an onSettings task and computes how much the initial window size changed. Still
 * under the writer lock, it sends the applied settings. Outside both locks, it then shifts each
 * stream's write limit by that change.
 */
package flow

import java.io.IOException
import kotlin.jvm.internal.Ref
import tasks.NamedTask

class SettingsApplier(name: String, val task: WaveCallback.SettingsTask, val peerSettings: Settings2): NamedTask(name, true) {
    val isAck: Boolean = false

    override fun execute(): Long {
        val task = this.task
        var settings = peerSettings
        val applied = Ref.ObjectRef<Settings2>()
        val connection = task.owner
        var delta = 0L
        var streamsToUpdate: Array<Stream>? = null
        synchronized(connection.writer) {
            synchronized(connection) {
                val previous = connection.peerSettings
                if (!isAck) {
                    // Lay the received values over the ones already in effect
                    val merged = Settings2()
                    merged.merge(previous)
                    merged.merge(settings)
                    settings = merged
                }
                applied.element = settings
                // For example, a previous window of 65535 and a new one of 100000 give a delta of
                // 34465, added to every stream; a smaller new value gives a negative delta.
                delta = settings.initialWindowSize().toLong() - previous.initialWindowSize()
                // The streams are copied while the connection lock is held, so the loop below
                // works on a snapshot without holding that lock.
                streamsToUpdate = if (delta != 0L && !connection.streams.isEmpty()) {
                    connection.streams.values.toTypedArray()
                } else {
                    null
                }
                connection.peerSettings = applied.element
                connection.settingsQueue.schedule(OnSettingsTask(" onSettings" + connection.name, connection, applied), 0L)
            }
            try {
                connection.writer.sendSettings(applied.element)
            } catch (e: IOException) {
                // A send failure fails the connection instead of propagating out of the task.
                connection.fail(e)
            }
        }
        val streams = streamsToUpdate
        if (streams != null) {
            for (stream in streams) {
                synchronized(stream) {
                    stream.writeLimit += delta
                    // Only a growing limit wakes threads waiting on the stream's monitor.
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
