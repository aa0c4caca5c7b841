/*
 * Queues FutureTasks in an unbounded LinkedBlockingQueue and feeds them to a ThreadPoolExecutor
 * with 2 core threads, 5 maximum threads and a 4-slot work queue. A dispatcher Runnable, started
 * on the pool from init, loops forever: it takes each queued task and hands it to the executor.
 * When the executor rejects a task, the handler wraps it in a new FutureTask and puts it back on
 * the queue, so the task is retried instead of dropped. Callers reach the single instance through
 * the companion and call execute, optionally with a delay.
 */
package com.bribeza.go.utils

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolManager {
    private val service = LinkedBlockingQueue<Future<*>>()

    private val runnable: Runnable = Runnable {
        while (true) {
            var futureTask: FutureTask<*>? = null
            futureTask = try {
                // Every producer puts only FutureTask instances into service, so this cast holds;
                // take blocks the dispatcher until work arrives.
                service.take() as FutureTask<*>
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            }
            if (futureTask != null) {
                // The dispatcher holds one pool thread permanently, so 4 tasks can run and 4 can
                // wait before the ninth is rejected back into service.
                threadPool.execute(futureTask)
            }
        }
    }

    private val handler = RejectedExecutionHandler { r, executor ->
        try {
            // The handler runs on the dispatcher thread, and put on an unbounded queue does not
            // block, so the dispatcher keeps looping.
            service.put(FutureTask<Any?>(r, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var threadPool = ThreadPoolExecutor(2,
            5, 10, TimeUnit.SECONDS, ArrayBlockingQueue(4), handler)

    @JvmOverloads
    fun <T> execute(futureTask: FutureTask<T>?, delayed: Long = 0) {
        if (futureTask != null) {
            try {
                if (delayed > 0) {
                    // Each delayed call creates its own Timer thread; the finally block cancels it
                    // after the single run, so the thread ends.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                service.put(futureTask)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            } finally {
                                timer.cancel()
                            }
                        }
                    }, delayed)
                } else {
                    service.put(futureTask)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val instance = ThreadPoolManager()
        /**
         * 得到实例
         */
        val threadPool: ThreadPoolManager
            get() = instance
    }

    init {
        // Inside the class, threadPool resolves to the member executor, not the companion
        // property, so this starts the dispatcher on the executor.
        threadPool.execute(runnable)
    }
}
