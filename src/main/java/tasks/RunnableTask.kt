package tasks

import scan.NetworkScanner

/** Runs a job on the thread it is given to; kind 2 is a network scan. */
class RunnableTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 2) (target as NetworkScanner).scan()
    }
}
