/*
 * Pairs an ErrorInfo with an occurrence count that starts at 1, serialized by Gson as "exception"
 * and "counter".
 */
package br.com.calretec.heartbeat.storage;

import br.com.calretec.heartbeat.errorhandler.ErrorInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExceptionCounter implements Serializable {
	
	@SerializedName("exception")
	private ErrorInfo exceptionInfo;
	
	@SerializedName("counter")
	private int counter;
	
	public ExceptionCounter(ErrorInfo info) {
		this.exceptionInfo = info;
		this.counter = 1;
	}
	
	public int getCounter() {
		return this.counter;
	}
	
	public void setCounter(int counter) {
		this.counter = counter;
	}
	
	public ErrorInfo getExceptionInfo() {
		return this.exceptionInfo;
	}
	
	/**
	 * Equality rests only on the wrapped ErrorInfo, so two counters for the same error match in
	 * list lookups such as contains or indexOf whatever their counts.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ExceptionCounter) {
			return ((ExceptionCounter)obj).getExceptionInfo().equals(this.getExceptionInfo());
		}
		
		return false;
	}
}
