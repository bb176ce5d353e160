/*
 * Fixes VpChildFragment3 to the channel key "lt"; all behaviour comes from that parent class.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

/**
 * 论坛: the forum's ranking list, one fixed channel of VpChildFragment3.
 */
public class RankingFragment extends VpChildFragment3 {

    public RankingFragment() {
        super("lt");
    }
}
