package com.velvinex.domain;

/**
 * Stack guarded by stackLock. Popped nodes go to a separate free list guarded by poolLock, so
 * pushes after pops reuse nodes.
 */
public class VigoSyncStack<E> {

  public final Object poolLock = new Object();
  public Node<E> poolHead = null;

  public final Object stackLock = new Object();
  public Node<E> head = null;

  public final Node<E> getNode() {
    if (poolHead == null) {
      return new Node<>();
    } else {
      synchronized (poolLock) {
        Node<E> res = poolHead;
        poolHead = res.next;
        return res;
      }
    }
  }

  public final void retNode(Node<E> node) {
    synchronized (poolLock) {
      node.next = poolHead;
      // The stored value can then be collected while the node waits in the free list.
      node.element = null; // clean element to free memory
      poolHead = node;
    }
  }

  public void push(E element) {
    synchronized (stackLock) {
      Node<E> node = getNode();
      node.element = element;
      node.next = head;
      head = node;
    }
  }

  /**
   * Returns null when empty, so a stored null cannot be told apart from an empty stack.
   */
  public E pop() {
    synchronized (stackLock) {
      Node<E> node = head;
      if (node != null) {
        head = node.next;
        // Read before retNode, which nulls the element.
        final E res = node.element;
        retNode(node);
        return res;
      }
    }
    return null;
  }

  /**
   * Returns the old top, or null if empty; size stays the same unless the stack was empty, then it
   * grows by one.
   */
  public E popAndPush(E element) {
    E res = null;
    synchronized (stackLock) {
      Node<E> node = head;
      if (node != null) {
        head = node.next;
        res = node.element;
        retNode(node);
      }
      Node<E> born = getNode();
      born.element = element;
      born.next = head;
      head = born;
    }
    return res;
  }

  /**
   * recalc sees the top element, or null if empty. A null result pops; otherwise the top is
   * replaced, or pushed if empty. The nested calls reacquire stackLock, which Java allows.
   */
  public void computeHead(UnaryOperator<E> recalc) {
    synchronized (stackLock) {
      final E cal = recalc.apply((head == null) ? null : head.element);
      if (cal == null) {
        pop();
      } else {
        if (head == null)
          push(cal);
        else
          head.element = cal;
      }
    }
  }

  public boolean isEmpty() {
    return head == null;
  }

  public boolean hasOneLeft() {
    synchronized (stackLock) {
      if (isEmpty()) {
        return false;
      }
      return head.next == null;
    }
  }

  /**
   * Makes the stack observably empty. The head reference is set to null,
   * this is guaranteed to complete in O(1). The tail is then broken
   * down outside the stack lock and its nodes returned to the pool.
   */
  public void clear() {
    Node<E> node;
    synchronized (stackLock) {
      node = head;
      head = null;
    }
    // retNode overwrites next, so read it first
    while (node != null) {
      Node<E> next = node.next;
      retNode(node);
      node = next;
    }
  }

  public class Node<E> {
    public E element = null;
    public Node<E> next = null;

    private Node() {}
  }

  public interface UnaryOperator<E> {
    E apply(E o);
  }
}
