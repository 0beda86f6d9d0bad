/*
 * Pairs a reflected method with the JSON parameters to pass it.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage {
	public Method methodToCall;
	public JSONObject methodParams;
}
