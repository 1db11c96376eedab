// Stand-in for the maker's ad SDK: a loaded splash ad (none is ever loaded here).
package cn.solratra.show.data;

public class ShowInfo {
}
