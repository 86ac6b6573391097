package com.quarerel.mingpianzanlike.model;

public interface Reward {
}
