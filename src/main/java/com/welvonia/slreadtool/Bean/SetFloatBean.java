/*
 * Pairs a show-or-hide flag with an InitFloatBean.FloatType; both are set in the constructor and
 * can be changed later through setters, and the class has no logic of its own.
 */
package com.welvonia.slreadtool.Bean;

public class SetFloatBean {

	private boolean isShow;
	private InitFloatBean.FloatType floatType;

	public SetFloatBean(boolean isShow, InitFloatBean.FloatType floatType){
		this.isShow = isShow;
		this.floatType = floatType;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	public InitFloatBean.FloatType getFloatType() {
		return floatType;
	}

	public void setFloatType(InitFloatBean.FloatType floatType) {
		this.floatType = floatType;
	}
}
