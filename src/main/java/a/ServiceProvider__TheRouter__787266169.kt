/*
 * Registers an action interceptor under the "reLogin" key with TheRouter when addFlowTask runs,
 * and App.onCreate calls it directly in the main process. The interception override returns null
 * for every requested class, so it supplies no service objects, and addFlowTask ignores its
 * context and digraph arguments.
 */
package a

import android.content.Context
import com.fuyu.service.config.ReLoginActionInterceptor
import com.therouter.TheRouter
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

public class ServiceProvider__TheRouter__787266169 : Interceptor {
  override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
    return null
  }

  override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  public companion object {
    public const val TAG: String = "Created by kymjs, and KSP Version is 1.2.2-rc1."

    public const val THEROUTER_APT_VERSION: String = "1.2.2-rc1"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: Digraph) {

      // Each call builds a new ReLoginActionInterceptor and adds it under the same "reLogin" key.
      TheRouter.addActionInterceptor("reLogin", ReLoginActionInterceptor())
    }
    /**
     * 该任务的任务描述数据
     */
    public const val FLOW_TASK_JSON: String = "{}"


  }
}
