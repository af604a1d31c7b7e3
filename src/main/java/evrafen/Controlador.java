package evrafen;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class Controlador
{
    public GUIListener listener;

    public static final int FACIL = 1; // JOGO INICIALIZADO - [FACIL]
    public static final int COMPLICADO = 2; // JOGO INICIALIZADO - [COMPLICADO]

    /**
     * Counts tiles on the table that show this value, with doubles counted once. It ranges from 0
     * to 7 and is mirrored in quantidadesPecas.
     */
    private Integer pecas0 = 0; // CONTADOR DE PEÇAS 0*, SOMATORIA DE PEÇAS, EX: (0,3) (1,3) (0,2)
    private Integer pecas1 = 0; // CONTADOR DE PEÇAS 1*, SOMATORIA DE PEÇAS, EX: (0,3) (1,3) (0,2)
    private Integer pecas2 = 0; // CONTADOR DE PEÇAS 2*, SOMATORIA DE PEÇAS, EX: (0,3) (1,3) (0,2)
    private Integer pecas3 = 0; // CONTADOR DE PEÇAS 3*, SOMATORIA DE PEÇAS, EX: (0,3) (1,3) (0,2)
    private Integer pecas4 = 0; // CONTADOR DE PEÇAS 4*, SOMATORIA DE PEÇAS, EX: (0,3) (1,3) (0,2)
    private Integer pecas5 = 0; // CONTADOR DE PEÇAS 5*, SOMATORIA DE PEÇAS, EX: (0,3) (1,3) (0,2)
    private Integer pecas6 = 0; // CONTADOR DE PEÇAS 6*, SOMATORIA DE PEÇAS, EX: (0,3) (1,3) (0,2)

    private Jogador jogador1;
    private Jogador jogador2;
    private Jogador jogador3;
    private Jogador jogador4;

    private List<Jogador> jogadores;

    /**
     * Before dealing this holds all 28 tiles. During play it is the table line: index 0 is the
     * left end and the last index is the right end.
     */
    private List<Peca> pecas = new LinkedList<Peca>(); // LISTA DE PEÇAS QUE SÃO JOGADAS

    /**
     * Holds 0 until the opening double-six sets both ends. trancouJogo(0, 0) is still false then,
     * because pecas0 is 0.
     */
    private int ladoEsquerdo; // VALOR DA PONTA ESQUERDA DA MESA

    private int ladoDireito; // VALOR DA PONTA DIREITA DA MESA

    private String ladoDaJogada;

    private int indiceDaJogada;

    private int vez; // VEZ DO JOGADOR 1-4

    /**
     * Starts true in criarJogadores. The human's turn spins while this is true.
     */
    private volatile boolean espera; // CRIADO PARA CONTROLAR OS BOTÕES

    private volatile boolean pula; // CASO SEJA TRUE -> VAI PULAR A JOGADA

    private TreeMap<Integer, Integer> quantidadesPecas; // LISTA COM AS QUANTIDADES DE PEÇAS ATUAL NO JOGO

    private int nivel;

    private Peca pecaJogada;

    private String nome4;
    private String nome3;
    private String nome2;
    private String nome1;

    /**
     *   CONSTRUTOR DO CONTROLADOR
     * @param nome1 - NOME DO JOGADOR 1
     * @param nome2 - NOME DO JOGADOR 2
     * @param nome3 - NOME DO JOGADOR 3
     * @param nome4 - NOME DO JOGADOR 4
     * @param nivel - NIVEL DA PARTIDA
     * @throws InterruptedException
     */
    public Controlador(final String nome1, final String nome2, final String nome3, final String nome4, final int nivel) throws InterruptedException // GUARDA OS NOMES DOS JOGADORES
    {
        // The constructor only stores names and level. Players and tiles do not exist until getGUI
        // runs.
        jogadores = new LinkedList<Jogador>(); // INICIALIZA A LISTA DE JOGADORES
        quantidadesPecas = new TreeMap<Integer, Integer>(); // INICIALIZA O MAPA DA QUANTIDADE DE PEÇAS

        this.nivel = nivel; // DEFINE O NIVEL DA PARTIDA

        this.nome1 = nome1; // JOGADOR 1
        this.nome2 = nome2; // JOGADOR 2
        this.nome3 = nome3; // JOGADOR 3
        this.nome4 = nome4; // JOGADOR 4
    }

    /**
     * RETORNA O GUI
     * @return - A GUI COM O OBSERVADOR
     */
    public GUI getGUI()
    {
        // Everything is set up on the first call only: counters, players, tiles and the deal.
        // Later calls return the same GUI, and the game is never started twice.
        if (listener == null)
        {
            listener = new GUI(); // CRIA A GUI

            povoaMapa(); //CRIA O MAPA DE QUANTIDADE DE PEÇAS COM TODOS OS ZEROS

            criarJogadores(nome1, nome2, nome3, nome4); //CRIA OS 4 JOGADORES

            criarPecas(); //CRIA AS PEÇAS DA PARTIDA

            distribuirPecas(); //DISTRIBUI AS PEÇAS

            // Inicia a nova Thread
            new Thread(new Runnable(){
                public void run(){
                    try {
                        Thread.sleep(10);
                        iniciarJogo(); // COMEÇA O JOGO
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        // The cast fails if listener was assigned something other than a GUI from outside this
        // class.
        return (GUI) listener;
    }

    /**
     * ATUALIZA O TREEMAP (0-6) COM OS VALORES DOS CONTADORES DE PEÇAS
     */
    private void povoaMapa() //ATUALIZA TREEMAP DE ACORDO COM AS QUANTIDADES DE PEÇAS
    {
        // Fills keys 0-6 with the counters, which are all still zero here. This puts every key in
        // the map before escolhePeca receives it.
        quantidadesPecas.put(0, pecas0); // ATUALIZA A QUANTIDADE DE PEÇAS X...
        quantidadesPecas.put(1, pecas1);
        quantidadesPecas.put(2, pecas2);
        quantidadesPecas.put(3, pecas3);
        quantidadesPecas.put(4, pecas4);
        quantidadesPecas.put(5, pecas5);
        quantidadesPecas.put(6, pecas6);
    }

    /**
     * CRIA OS JOGADORES DE ACORDO COM SEUS NOMES
     * @param nome1 - NOME DO JOGADOR 1
     * @param nome2 - NOME DO JOGADOR 2
     * @param nome3 - NOME DO JOGADOR 3
     * @param nome4 - NOME DO JOGADOR 4
     */
    private void criarJogadores(String nome1, String nome2, String nome3, String nome4) //CRIAR OS JOGADORES DA PARTIDA COM OS 4 NOMES RECEBIDOS
    {
        espera = true; //ESPERA FICA TRUE CASO SEJA OBRIGADO A FICAR PARADO ESPERANDO O JOGADOR

        jogador1 = new Jogador(nome1); // CRIA O JOGADOR 1
        jogadores.add(jogador1); // ADICIONA A LISTA DE JOGADORES
        jogador2 = new Jogador(nome2); // CRIA O JOGADOR 2
        jogadores.add(jogador2); // ADICIONA A LISTA DE JOGADORES
        jogador3 = new Jogador(nome3); // CRIA O JOGADOR 3
        jogadores.add(jogador3); // ADICIONA A LISTA DE JOGADORES
        jogador4 = new Jogador(nome4); // CRIA O JOGADOR 4
        jogadores.add(jogador4); // ADICIONA A LISTA DE JOGADORES
    }

    /**
     * RETORNA A VEZ
     * @return RETORNA A VEZ DE QUEM É PARA JOGAR
     */
    public int getVez() // RETORNA A VEZ DO JOGADOR
    {
        return vez;
    }

    /**
     * RETORNA O LADO ESQUERDO
     * @return O LADO ESQUERDO DA MOVIMENTAÇÃO
     */
    public int getLadoEsquerdo() // RETORNA O LADO ESQUERDO DA JOGADA
    {
        return ladoEsquerdo;
    }

    /**
     * SETA O LADO ESQUERDO
     * @param ladoEsquerdo - LADO ESQUERDO A SER SETADO
     */
    public void setLadoEsquerdo(int ladoEsquerdo) // SETA O LADO ESQUERDO
    {
        this.ladoEsquerdo = ladoEsquerdo;
    }

    /**
     * RETORNA O LADO DIREITO
     * @return O LADO DIREITO DA MOVIMENTAÇÃO
     */
    public int getLadoDireito() // RETORNA O LADO DIREITO DA JOGADA
    {
        return ladoDireito;
    }

    /**
     * RETORNA O NIVEL
     * @return - NIVEL ATUAL DO JOGO
     */
    public int getNivel() // RETORNO DO NIVEL ATUAL DA PARTIDA -> FACIL - COMPLICADO
    {
        return nivel;
    }

    /**
     * DEFINE O NIVEL
     * @param nivel - NIVEL DA PARTIDA
     */
    public void setNivel(int nivel) // SETA O NIVEL DA PARTIDA
    {
        this.nivel = nivel;
    }

    /**
     * SETA LADO DIREITO
     * @param ladoDireito - LADO DIREITO DESEJADO
     */
    public void setLadoDireito(int ladoDireito) // SETA O LADO DIREITO QUE A PEÇA DEVE FICAR
    {
        this.ladoDireito = ladoDireito;
    }

    /**
     * RETORNA PECAS
     * @return - A LISTA DE PEÇAS
     */
    public List<Peca> getPecas() // RETORNA A LISTA COM TODAS AS PEÇAS
    {
        return pecas;
    }

    /**
     * RETORNA O JOGADOR DE ACORDO COM SEU LUGAR
     * @param num - posicao do jogador pedido
     * @return O JOGADOR PEDIDO
     */
    public Jogador getJogador(int num)
    {
        // num is 1-based, from 1 to 4. Before getGUI creates the players the list is empty, and
        // any call throws IndexOutOfBoundsException.
        return jogadores.get(num-1); // RETORNA UM JOGADOR ESPECIFICO DA LISTA DE JOGADORES
    }

    /**
     * CRIA TODAS AS PEÇAS DO JOGO
     */
    private void criarPecas() // CRIA TODAS AS PEÇAS DO JOGO E ADICIONA NA LISTA DE PEÇAS
    {
        // With j starting at i, each pair is created once. That gives 7+6+5+4+3+2+1 = 28 tiles,
        // with (6,6) added last.
        for(int i = 0; i <= 6; i++)
        {
            for(int j = i; j <= 6; j++)
            {
                pecas.add(new Peca(i, j));
            }
        }
    }

    /**
     * DISTRIBUI AS PEÇAS ENTRE TODOS OS JOGADORES
     * @param tamanho - TAMANHO DA LISTA DE PEÇAS,
     * INICIALMENTE AS PEÇAS SÃO 28 PEÇAS, E VAI REDUZINDO QUANDO É DISTRIBUIDA ENTRE 7 PECAS PARA CADA JOGADOR
     * @param jogador - JOGADOR AO QUAL SERÁ ENTREGUE AS PEÇAS
     */
    private void distribuirIndividual(int tamanho, Jogador jogador) //DISTRIBUI PARA UM JOGADOR
    {
        for (int i = 1; i <= 7; i++)
        {
            // tamanho must equal the current size of pecas, because the random index runs from 0
            // to tamanho-1 and is used directly in remove. It is decremented after each removal to
            // stay in step with the shrinking list.
            int randomico = (int) (Math.random() * tamanho);
            Peca umaPeca = pecas.remove(randomico);

            jogador.getPecas().add(umaPeca);
            jogador.contarPeças(umaPeca);

            tamanho--;
        }
    }

    /**
     * DISTRIBUI AS PECAS PARA TODOS OS JOGADORES
     */
    private void distribuirPecas() //DISTRIBUI AS PEÇAS NOS JOGADORES
    {
        // Passes 28, 21, 14 and 7 because each call removes 7 tiles from the 28. After the four
        // calls pecas is empty, and the turn methods rely on that emptiness to recognise the
        // opening move.
        distribuirIndividual(28, jogador1); // DISTRIBUI AS PEÇAS NO JOGADOR 1
        distribuirIndividual(21, jogador2); // DISTRIBUI AS PEÇAS NO JOGADOR 2
        distribuirIndividual(14, jogador3); // DISTRIBUI AS PEÇAS NO JOGADOR 3
        distribuirIndividual(7, jogador4); // DISTRIBUI AS PEÇAS NO JOGADOR 4
    }

    private void contadorDePecasIndividual(int valor) // CONTADOR INDIVIDUAL DE PECAS 0*, 1*, 2*, 3*...
    {
        switch (valor) //USA O MESMO CODIGO PARA TODAS AS PEÇAS
        {
            case 0:
                // The Integer fields are immutable boxes, so += creates a new object. The map
                // entry has to be put again or it would keep the old count.
                pecas0 += 1; //CONTA MAIS UM PARA CADA TIPO DE PEÇA DE 0 - 6
                quantidadesPecas.put(0, pecas0); //ATUALIZO O MAPA
                break;
            case 1:
                pecas1 += 1;
                quantidadesPecas.put(1, pecas1);
                break;
            case 2:
                pecas2 += 1;
                quantidadesPecas.put(2, pecas2);
                break;
            case 3:
                pecas3 += 1;
                quantidadesPecas.put(3, pecas3);
                break;
            case 4:
                pecas4 += 1;
                quantidadesPecas.put(4, pecas4);
                break;
            case 5:
                pecas5 += 1;
                quantidadesPecas.put(5, pecas5);
                break;
            case 6:
                pecas6 += 1;
                quantidadesPecas.put(6, pecas6);
                break;
            default:
                break;
        }
    }

    public int getIndiceCarrocao6() //RETORNA O INDICE DO CARROÇÃO 6
    {
        // Returns the position of the 6-6 in the table list, or -1 when it is not there.
        Iterator it = pecas.iterator();
        int count = 0;
        while(it.hasNext())
        {
            Peca peca = (Peca) it.next();
            if (peca.getValor1() == 6 && peca.getValor2() == 6)
            {
                return count;
            }
            count++;
        }
        return -1;
    }

    /**
     * CASO SEJA CARROÇÃO "(X,X)" O VALOR É CONTADO UMA VEZ, CASO CONTRÁRIO OS DOIS VALORES SÃO CONTADOS
     * @param peca PEÇA A SER CONTADA NO MAPA
     */
    private void contadorDePecas(Peca peca) //CONTA AS PEÇAS
    {
        // A double is one tile, so its value is counted once. This keeps each counter at no more
        // than 7, the number trancouJogoSwitch checks for.
        if (peca.getValor1() == peca.getValor2())
        {
            contadorDePecasIndividual(peca.getValor1());
        }
        else
        {
            contadorDePecasIndividual(peca.getValor1());
            contadorDePecasIndividual(peca.getValor2());
        }
    }

    /**
     * LÓGICA PARA O HUMANO JOGAR
     * @param jogador - O JOGADOR AO QUAL JOGARÁ CASO SEJA PARA JOGAR
     * @return DA UMA VERIFICAÇÃO SE GANHOU!
     */
    private boolean jogarHumano(Jogador jogador) //APLICA A JOGADA ESCOLHIDA NA CAMADA APRESENTAÇÃO
    {
        pecaJogada = null;
        // An empty table happens only before the first move. The player chosen by indicaPrimeiro
        // holds the 6-6, so that tile is taken from their hand and both ends become 6.
        if(pecas.size() == 0) //SITUAÇÃO DA JOGADA INICIAL, CASO TENHA MOSTRADO PEÇA 6*6*
        {
            Peca peca = new Peca(6,6); //CRIA UMA PEÇA DOBRADA
            pecaJogada = peca;
            int indice = jogador.getIndicePeca(peca); // OBTEM O INDICE DA PEÇA DO JOGADOR
            jogador.getPecas().remove(indice); //DELETA A PEÇA DA MÃO DO JOGADOR
            pecas.add(peca); //ADICIONA A PEÇA NA MESA
            contadorDePecas(peca); //ADICIONA A PEÇA NO MAPA
            ladoDireito = peca.getValor1(); //SETA O LADO DIREITO
            ladoEsquerdo = peca.getValor2(); //SETA O LADO ESQUERDO
        }
        else
        {
            // Busy-waits on the game thread until jogadaHumana or pula sets espera to false. This
            // is why espera is volatile and why iniciarJogo must not run on the thread that
            // delivers the button events.
            while(espera){} // O BOOL ESPERA É ATIVADO E DEIXA O CARA PRONTO ESPERANDO
            if (!pula)
            {
                // Takes the tile from jogador1's hand at the index chosen in the GUI, then places
                // it on the side named by ladoDaJogada. Any value other than "direito" is treated
                // as the left side.
                Peca peca = jogador1.getPecas().remove(indiceDaJogada);
                if(ladoDaJogada.equals("direito"))
                {
                    // On the right end the tile is turned when its valor2 is the matching value.
                    // getOutroLado then gives the value left exposed, which becomes the new right
                    // end.
                    if(peca.getValor2() == ladoDireito)
                    {
                        peca.giraPeca();
                    }

                    pecaJogada = peca;
                    pecas.add(pecas.size(), peca);
                    contadorDePecas(peca);

                    ladoDireito = peca.getOutroLado(ladoDireito);
                }
                else
                {
                    // The mirror case for the left end. The tile is turned when valor1 matches
                    // ladoEsquerdo, and the exposed other side becomes the new left end.
                    if(peca.getValor1() == ladoEsquerdo)
                    {
                        peca.giraPeca();
                    }
                    pecaJogada = peca;

                    pecas.add(0, peca);
                    contadorDePecas(peca);

                    ladoEsquerdo = peca.getOutroLado(ladoEsquerdo);
                }
            }
            // Rearms the wait and clears the skip flag. The next human turn then blocks again
            // instead of replaying or skipping with stale input.
            espera = true;
            pula = false;
        }

        if (jogador.getPecas().size() == 0)
        {
            return true; // GANHOU!
        }
        return false; // NADA MUDOU CONTINUA JOGANDO
    }

    public void jogadaHumana(int indice, String lado)
    {
        // indiceDaJogada and ladoDaJogada are written before the volatile write to espera. Once
        // the game thread reads espera as false, it also sees these two values.
        indiceDaJogada = indice;
        ladoDaJogada = lado;
        espera = false;
    }

    /**
     * Marks the turn as skipped, then releases the wait, so no tile is taken from the hand.
     */
    public void pula()
    {
        pula = true;
        espera = false;
    }

    public void setEspera(boolean valor)
    {
        espera = valor;
    }

    public void jogada(int indice, String lado)
    {
    }

    /**
     * FUNÇÃO PRA JOGAR SEM IA!
     * @param jogador  - RECEBE QUEM É QUE IRÁ JOGAR
     * @return VERIFICA SE GANHOU!
     */
    private boolean jogarComputador(Jogador jogador)
    {
        pecaJogada = null;

        if(pecas.size() == 0) //SITUAÇÃO DA JOGADA INICIAL, CASO TENHA MOSTRADO PEÇA 6*6*
        {
            Peca peca = new Peca(6,6); //CRIA UMA PEÇA DOBRADA
            int indice = jogador.getIndicePeca(peca); // OBTEM O INDICE DA PEÇA DO JOGADOR
            jogador.getPecas().remove(indice); //DELETA A PEÇA DA MÃO DO JOGADOR
            pecaJogada = peca;
            pecas.add(peca); //ADICIONA A PEÇA NA MESA
            contadorDePecas(peca); //ADICIONA A PEÇA NO MAPA
            ladoDireito = peca.getValor1(); //SETA O LADO DIREITO
            ladoEsquerdo = peca.getValor2(); //SETA O LADO ESQUERDO
        }
        else
        {
            boolean jogou = false;
            List pecasJogador = jogador.getPecas();
            Iterator it = pecasJogador.iterator();

            // The tile is removed from pecasJogador while it is being iterated. This only avoids a
            // ConcurrentModificationException because jogou becomes true and the loop ends before
            // it.next() is called again.
            while (it.hasNext() && !jogou)
            {
                Peca peca = (Peca) it.next();
                if (peca.possuiNumero(ladoEsquerdo))
                {
                    // Turned when valor1 matches, the same left-end rule used for the human move.
                    if (peca.getValor1() == ladoEsquerdo)
                    {
                        peca.giraPeca();
                    }
                    pecasJogador.remove(peca);
                    pecaJogada = peca;
                    pecas.add(0, peca);
                    contadorDePecas(peca);
                    ladoEsquerdo = peca.getOutroLado(ladoEsquerdo);
                    jogou = true;
                }
            }

            // A fresh iterator is needed after the first loop. The old one is exhausted, or stale
            // if a tile was removed. If neither end matches, nothing is played and pecaJogada
            // stays null, which counts as a pass.
            it = pecasJogador.iterator();

            while (it.hasNext() && !jogou)
            {

                Peca peca = (Peca) it.next();
                if (peca.possuiNumero(ladoDireito))
                {
                    pecasJogador.remove(peca);
                    pecaJogada = peca;
                    // Turned when valor2 matches, the same right-end rule used for the human move.
                    if (peca.getValor2() == ladoDireito)
                    {
                        peca.giraPeca();
                    }
                    pecas.add(pecas.size(), peca);
                    contadorDePecas(peca);
                    ladoDireito = peca.getOutroLado(ladoDireito);
                    jogou = true;
                }
            }

        }

        if (jogador.getPecas().size() == 0)
        {
            return true; // GANHOU!
        }
        return false; // NADA MUDOU CONTINUA JOGANDO
    }

    /**
     * FUNÇÃO PARA JOGAR COM IA
     * @param jogador QUEM É O COMPUTADOR QUE VAI GERAR A JOGADA
     * @return SE GANHOU OU NÃO
     */
    private boolean jogarComputadorComIA(Jogador jogador) //JOGADOR INTELIGENTE, UTILIZA AS ESCOLHAS DO JOGADOR
    {
        pecaJogada = null;

        if(pecas.size() == 0) //SITUAÇÃO DA JOGADA INICIAL, CASO TENHA MOSTRADO PEÇA 6*6*
        {
            Peca peca = new Peca(6,6); //CRIA UMA PEÇA DOBRADA
            int indice = jogador.getIndicePeca(peca); // OBTEM O INDICE DA PEÇA DO JOGADOR
            jogador.getPecas().remove(indice); //DELETA A PEÇA DA MÃO DO JOGADOR
            pecaJogada = peca;
            pecas.add(peca); //ADICIONA A PEÇA NA MESA
            contadorDePecas(peca); //ADICIONA A PEÇA NO MAPA
            ladoDireito = peca.getValor1(); //SETA O LADO DIREITO
            ladoEsquerdo = peca.getValor2(); //SETA O LADO ESQUERDO
            jogador.retiraPeca(peca);

        }
        else
        {
            int valorVerifica = jogador.verificaLadoQueJoga(ladoEsquerdo, ladoDireito); //INDICA EM QUAL LADO O JOGADOR PODE JOGAR
            // -1 means no tile fits either end, so nothing is placed this turn.
            if (valorVerifica != -1) //CASO O JOGADOR TENHA VALOR EM SUA MÃO
            {
                Peca umaPeca = null;
                if(valorVerifica == ladoEsquerdo) //JOGA NO LADO ESQUERDO
                {
                    umaPeca = jogador.escolhePeca(ladoEsquerdo, quantidadesPecas);  //PEÇA RECEBIDA DE ACORDO COM O ALGORITMO DE ESCOLHA
                    jogador.getPecas().indexOf(umaPeca); // RETORNA O ÍNDICE DE UMA PEÇA
                    jogador.getPecas().remove(umaPeca); // REMOVE A PEÇA DA MÃO DO JOGADOR


                    if(umaPeca.getValor1() == ladoEsquerdo) //VERIFICA SE A PEÇA ESTA CERTA COM A POSIÇÃO DO NUMERO DO LADO ESQUERDO
                    {
                        umaPeca.giraPeca(); //CASO NÃO ESTEJA, ELA É GIRADA PRA FICAR DE ACORDO O OUTRO LADO
                    }
                    pecaJogada = umaPeca;
                    pecas.add(0, umaPeca); //ADICIONA A PEÇA NO INICIO DA MESA (LADO ESQUERDO)
                    ladoEsquerdo = umaPeca.getOutroLado(ladoEsquerdo); //MUDA O LADO QUE PRECISA FICAR PARA O OUTRO LADO DA PEÇA
                }
                else if (valorVerifica == ladoDireito)
                {
                    umaPeca = jogador.escolhePeca(ladoDireito, quantidadesPecas); //PEÇA RECEBIDA DE ACORDO COM O ALGORITMO DE ESCOLHA
                    jogador.getPecas().indexOf(umaPeca); // RETORNA O ÍNDICE DE UMA PEÇA
                    jogador.getPecas().remove(umaPeca); // REMOVE A PEÇA DA MÃO DO JOGADOR

                    if(umaPeca.getValor2() == ladoDireito) //VERIFICA SE A PEÇA ESTA CERTA COM A POSIÇÃO DO NUMERO DO LADO DIREITO
                    {
                        umaPeca.giraPeca(); //CASO NÃO ESTEJA, ELA É GIRADA PRA FICAR DE ACORDO O OUTRO LADO
                    }
                    pecaJogada = umaPeca;
                    pecas.add(pecas.size(), umaPeca); //ADICIONA A PEÇA NO FIM DA MESA (LADO DIREITO)
                    ladoDireito = umaPeca.getOutroLado(ladoDireito); //MUDA O LADO QUE PRECISA FICAR PARA O OUTRO LADO DA PEÇA
                }
                else
                {
                    System.out.println(valorVerifica + " entrei nos 2"); // PODE JOGAR NOS DOIS LADOS, ESCOLHE UM
                    int ladoEscolhido = jogador.escolheLado(ladoEsquerdo, ladoDireito, quantidadesPecas);
                    System.out.println(ladoEscolhido);
                    umaPeca = jogador.escolhePeca(ladoEscolhido, quantidadesPecas);
                    if (ladoEscolhido == ladoEsquerdo)
                    {
                        jogador.getPecas().indexOf(umaPeca); // RETORNA O ÍNDICE DE UMA PEÇA
                        jogador.getPecas().remove(umaPeca); // REMOVE A PEÇA DA MÃO DO JOGADOR

                        if(umaPeca.getValor1() == ladoEsquerdo) //VERIFICA SE A PEÇA ESTA CERTA COM A POSIÇÃO DO NUMERO DO LADO ESQUERDO
                        {
                            umaPeca.giraPeca(); //CASO NÃO ESTEJA, ELA É GIRADA PRA FICAR DE ACORDO O OUTRO LADO
                        }
                        pecaJogada = umaPeca;
                        pecas.add(0, umaPeca); //ADICIONA A PEÇA NO INICIO DA MESA (LADO ESQUERDO)
                        ladoEsquerdo = umaPeca.getOutroLado(ladoEsquerdo); //MUDA O LADO QUE PRECISA FICAR PARA O OUTRO LADO DA PEÇA
                    }
                    else
                    {
                        jogador.getPecas().indexOf(umaPeca); // RETORNA O ÍNDICE DE UMA PEÇA
                        jogador.getPecas().remove(umaPeca); // REMOVE A PEÇA DA MÃO DO JOGADOR

                        if(umaPeca.getValor2() == ladoDireito) //VERIFICA SE A PEÇA ESTA CERTA COM A POSIÇÃO DO NUMERO DO LADO DIREITO
                        {
                            umaPeca.giraPeca(); //CASO NÃO ESTEJA, ELA É GIRADA PRA FICAR DE ACORDO O OUTRO LADO
                        }
                        pecaJogada = umaPeca;
                        pecas.add(pecas.size(), umaPeca); //ADICIONA A PEÇA NO FIM DA MESA (LADO DIREITO)
                        ladoDireito = umaPeca.getOutroLado(ladoDireito); //MUDA O LADO QUE PRECISA FICAR PARA O OUTRO LADO DA PEÇA
                    }
                }
                // One update after the branches covers whichever side the tile went to. It is
                // skipped on a pass, so the counters change only when a tile reaches the table.
                contadorDePecas(umaPeca); //ATUALIZA A TABELA DO MAPA COM O QUE EXISTE ATUALMENTE NO JOGO
            }

        }


        if (jogador.getPecas().size() == 0) //CASO O JOGADOR fique sem peças
        {
            return true; //GANHOU!
        }

        return false; // NADA MUDOU CONTINUA JOGANDO
    }

    /**
     * PRINT DA PARTIDA, MESMO USADO PARA DEBUG
     */
    public void imprimeJogo()
    {
        System.out.println(pecas);
        System.out.println(jogador1.getPecas());
        System.out.println(jogador2.getPecas());
        System.out.println(jogador3.getPecas());
        System.out.println(jogador4.getPecas());
        System.out.println("==========================");
    }

    /**
     *
     * @return RETORNA O INDICE DO PRIMEIRO A JOGAR!
     */
    public int indicaPrimeiro() //INDICA O JOGADOR QUE COMEÇARA O JOGO (QUEM TEM NA MAO O CARROÇÃO 6)
    {
        if(jogador1.possuiPeca(new Peca(6,6))) //TEM O CARROÇÃO 6
        {
            return 1;
        }
        else if(jogador2.possuiPeca(new Peca(6,6))) //TEM O CARROÇÃO 6
        {
            return 2;
        }
        else if(jogador3.possuiPeca(new Peca(6,6))) //TEM O CARROÇÃO 6
        {
            return 3;
        }
        else //TEM O CARROÇÃO 6
        {
            return 4;
        }
    }

    /**
     * FUNÇÃO PARA AVALIAR SE O JOGO ESTA TRANCADO OPÇÃO 1 - SWITCH!
     * @param num - NUMERO COM O VALOR DA PEÇA 0-6
     * @return TRANCOU ou não TRANCOU
     */
    public boolean trancouJogoSwitch(int num)
    {
        switch(num)
        {
            case 0:
                // Each value 0-6 appears on exactly 7 of the 28 tiles. For 3, these are (0,3)
                // (1,3) (2,3) (3,3) (3,4) (3,5) (3,6). A count of 7 means every tile carrying the
                // number is already on the table.
                if(pecas0 == 7)
                {
                    return true;
                }
                else return false;
            case 1:
                if(pecas1 == 7)
                {
                    return true;
                }
                else return false;
            case 2:
                if(pecas2 == 7)
                {
                    return true;
                }
                else return false;
            case 3:
                if(pecas3 == 7)
                {
                    return true;
                }
                else return false;
            case 4:
                if(pecas4 == 7)
                {
                    return true;
                }
                else return false;
            case 5:
                if(pecas5 == 7)
                {
                    return true;
                }
                else return false;
            case 6:
                if(pecas6 == 7)
                {
                    return true;
                }
                else return false;

            default:
                return false;
        }
    }

    /**
     * FUNÇÃO PARA AVALIAR SE O JOGO ESTA TRANCADO NOS DOIS LADOS
     * @param esquerda - VALOR DO LADO ESQUERDO
     * @param direita - VALOR DA PEÇA DA DIREITA
     * @return TRANCOU ou não TRANCOU
     */
    public boolean trancouJogo(int esquerda, int direita)
    {
        // The game is blocked only when both end values are exhausted. For example, ends 4 and 4
        // with all seven 4-tiles placed is blocked. Ends 4 and 2 with one 2-tile still out is not.
        if(this.trancouJogoSwitch(esquerda) && this.trancouJogoSwitch(direita))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     *  DESEMPATE!
     */
    public void desempate()
    {
        Jogador ganhador = null;
        // Only a total below 99 can replace the current pick. Because the comparison is strict, a
        // tie keeps the player who comes earlier in the list.
        int pontos = 99;
        Iterator it = jogadores.iterator();

        while( it.hasNext()) { //PERCORRE TODOS OS JOGADORES E ESCOLHE O DE MENOR SOMATORIA DE PONTOS
            Jogador jogador = (Jogador) it.next();
            if(jogador.somaPontos() < pontos)
            {
                ganhador = jogador;
                pontos = jogador.somaPontos();
            }
        }
        GUIEvent event = new GUIEvent(this);
        listener.desempate(event, ganhador);
    }

    public void jogou(Peca pecaJogada, String nome, boolean ganhou) {
        GUIEvent event = new GUIEvent(this);
        listener.jogou(event, pecaJogada, nome, ganhou);
    }

    public void iniciou() {
        GUIEvent event = new GUIEvent(this);
        listener.iniciou(event, this);
    }

    /**
     * INICIA O JOGO
     * @throws InterruptedException - CASO A THREAD SEJA INTERROMPIDA ENTRE AS JOGADAS
     */
    public void iniciarJogo() throws InterruptedException
    {

        this.iniciou();
        boolean ganhou =  false; //INICIALIZA SE GANHOU COM FALSO POIS NO COMEÇO NINGUEM GANHOU
        vez = indicaPrimeiro(); //DESCOBRE QUEM COMEÇA O JOGO

        // Level 1 (FACIL) uses the simple computer players. Any other value takes the IA branch.
        if(nivel == FACIL)
        {
            // The loop ends when all 28 tiles are on the table, when someone empties their hand,
            // or when both ends are blocked.
            while (this.pecas.size() < 28 && ganhou == false && trancouJogo(ladoEsquerdo, ladoDireito) == false) {
                switch (vez) {
                    case 1:
                        ganhou = jogarHumano(jogador1);

                        if (ganhou) {
                            System.out.println(jogador1.getNome() + " ganhou!");
                            System.out.println("Ganhou 1");
                        }
                        // vez cycles 1, 2, 3, 4 and back to 1. Each case must advance it, or the
                        // same player would move again.
                        vez++;
                        imprimeJogo();
                        jogou(pecaJogada, jogador1.getNome(), ganhou);
                        break;
                    case 2:
                        ganhou = jogarComputador(jogador2);

                        if (ganhou) {
                            System.out.println(jogador2.getNome() + " ganhou!");
                            System.out.println("Ganhou 2");
                            ganhou = true;
                        }
                        vez++;
                        imprimeJogo();
                        jogou(pecaJogada, jogador2.getNome(), ganhou);
                        break;
                    case 3:
                        ganhou = jogarComputador(jogador3);

                        if (ganhou)
                        {
                            System.out.println(jogador3.getNome() + " ganhou!");
                            System.out.println("Ganhou 3");
                            ganhou = true;
                        }
                        vez++;
                        imprimeJogo();
                        jogou(pecaJogada, jogador3.getNome(), ganhou);
                        break;
                    case 4:
                        ganhou = jogarComputador(jogador4);

                        if (ganhou) {
                            System.out.println(jogador4.getNome() + " ganhou!");
                            System.out.println("Ganhou 4");
                            ganhou = true;
                        }
                        vez = 1;
                        imprimeJogo();
                        jogou(pecaJogada, jogador4.getNome(), ganhou);
                        break;

                    default:
                        break;
                }
                // Spaces the turns one second apart on the game thread.
                Thread.sleep(1000);
            }
            // A tiebreak happens only on a blocked table with no winner.
            if (trancouJogo(ladoEsquerdo, ladoDireito) && !ganhou)
            {
                desempate();
            }
        }
        else
        {
            while (this.pecas.size() < 28 && ganhou == false && trancouJogo(ladoEsquerdo, ladoDireito) == false) {
                switch (vez) {
                    case 1:
                        ganhou = jogarHumano(jogador1);

                        if (ganhou) {
                            System.out.println(jogador1.getNome() + " ganhou!");
                            System.out.println("Ganhou 1");
                        }
                        vez++;
                        imprimeJogo();
                        jogou(pecaJogada, jogador1.getNome(), ganhou);
                        break;
                    case 2:
                        ganhou = jogarComputadorComIA(jogador2);

                        if (ganhou) {
                            System.out.println(jogador2.getNome() + " ganhou!");
                            System.out.println("Ganhou 2");
                        }
                        vez++;
                        imprimeJogo();
                        jogou(pecaJogada, jogador2.getNome(), ganhou);
                        break;
                    case 3:
                        ganhou = jogarComputadorComIA(jogador3);
                        if (ganhou)
                        {
                            System.out.println(jogador3.getNome() + " ganhou!");
                            System.out.println("Ganhou 3");
                        }
                        vez++;
                        imprimeJogo();
                        jogou(pecaJogada, jogador3.getNome(), ganhou);
                        break;
                    case 4:
                        ganhou = jogarComputadorComIA(jogador4);

                        if (ganhou) {
                            System.out.println(jogador4.getNome() + " ganhou!");
                            System.out.println("Ganhou 4");
                        }
                        vez = 1;
                        imprimeJogo();
                        jogou(pecaJogada, jogador4.getNome(), ganhou);
                        break;

                    default:
                        break;
                }
                Thread.sleep(1000);
            }
            if (trancouJogo(ladoEsquerdo, ladoDireito) && !ganhou)
            {
                desempate();
            }
        }


    }

}
