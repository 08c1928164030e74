/*
 * Single-method hook that receives an OkHttp Request and returns the Request to use.
 */
package unnamed;

import okhttp3.Request;

public interface RequestMapper {

  Request map(Request request);
}
