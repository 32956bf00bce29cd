// Plain stand-in for the Facebook login SDK (not rebuilt): a Graph answer (the data goes to the
// callback's JSONObject).
package com.facebook;

public class GraphResponse {
}
